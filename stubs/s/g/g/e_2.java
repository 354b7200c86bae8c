package s.g.g;

import java.util.HashMap;

/**
 * Stand-in for the machine name of Super CSV's ThreeDHashMap as the setter cache uses it: a = the
 * map of bean type to (value type to (name to setter)).
 */
public class e_2 {
    public final HashMap<Object, HashMap<Object, HashMap<Object, Object>>> a = new HashMap<>();
}
