/*
 * Points the base loader at the jx data table and keeps its one-based ids unchanged.
 */
package app.localisation;

public class JxDataLocalisation extends Localisation {

    @Override
    public String getAssetPath() {
        return "localisations/jx/jxdata_localisation.txt";
    }

    @Override
    public String getTableKey() {
        return "jxdata_localisation";
    }
}
