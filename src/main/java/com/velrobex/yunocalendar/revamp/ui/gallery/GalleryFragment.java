package com.velrobex.yunocalendar.revamp.ui.gallery;

import androidx.fragment.app.Fragment;

/**
 * The main screen's third tab page. MainActivity only creates it and adds it to its pager; nothing
 * in the tree gives the page any content, so it shows none.
 */
public class GalleryFragment extends Fragment {
}
