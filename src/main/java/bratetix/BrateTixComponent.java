package bratetix;

/**
 * The picker activity's generated component is cast to this before inject is called.
 */
public interface BrateTixComponent {

    void inject();

}
