/*
 * A memberless abstract base that merges four interfaces, two of them from Hilt's internal
 * managers package.
 */
package app.gen;

public abstract class ComponentMarkerBase implements mr.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, sr.a_2 {
}
