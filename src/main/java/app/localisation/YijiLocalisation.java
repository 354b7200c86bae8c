/*
 * Points the base loader at the yiji data table and keeps its one-based ids unchanged.
 */
package app.localisation;

public class YijiLocalisation extends Localisation {

    @Override
    public String getAssetPath() {
        return "localisations/yiji/yjdata_localisation.txt";
    }

    @Override
    public String getTableKey() {
        return "yjdata_localisation";
    }
}
