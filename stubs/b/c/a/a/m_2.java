/*
 * Builds the parameters of a product query; build() here keeps a missing type or list as null,
 * where the library throws.
 */
package b.c.a.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's SkuDetailsParams (machine name b.c.a.a.m_2) and its Builder (m_2.a).
 */
public class m_2 {
    public String skuType;
    public List<String> skusList;

    public static a newBuilder() {
        return new a();
    }

    public static class a {
        public String skuType;
        public List<String> skusList;

        public a setSkusList(List<String> skusList) {
            this.skusList = new ArrayList<>(skusList);
            return this;
        }

        public a setType(String type) {
            this.skuType = type;
            return this;
        }

        public m_2 build() {
            m_2 params = new m_2();
            params.skuType = skuType;
            params.skusList = skusList;
            return params;
        }
    }
}
