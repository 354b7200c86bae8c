package com.velrobex.irelandcalendar;

/**
 * Ids of the data-binding variables the layouts bind.
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;
}
