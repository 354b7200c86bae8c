package com.velrobex.yunocalendar.revamp.data.model;

/**
 * A featured exhibition (this calendar's data has none).
 */
public class Exhibition {
}
