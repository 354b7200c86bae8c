/*
 * A memberless abstract base that merges eight interfaces into a single supertype.
 */
package app.gen;

public abstract class ComponentMarkerBaseTwo implements eo.b_2, fo.d_2, ho.b_2, ko.d_2, cp.b_2, rp.c_2, pr.a_2.b_2,
        sr.a_2 {
}
