/*
 * Declares the screen callbacks a region-info view implements: region details, a gallery opened at
 * a given image position, extra info and error messages.
 */
package bratetix;

import com.velrobex.yunocalendar.model.GalleryItem;
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo;

import app.ui.base.BaseView;

import java.util.ArrayList;

public interface BrateTixView extends BaseView {
    void showRegionInfo(int region, RegionAdditionalInfo regionAdditionalInfo);

    void showGalleryItems(ArrayList<GalleryItem> galleryItems, int imagePosition);

    void showAdditionalInfo(RegionAdditionalInfo regionAdditionalInfo);

    void showError(String message);
}
