package com.velrobex.yunocalendar.revamp.data.model;

/**
 * A solar term of a year, as the solar-term source answers it and the preferences cache it (JSON).
 */
public class SolarTerm {
}
