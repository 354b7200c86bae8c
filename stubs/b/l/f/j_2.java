package b.l.f;

import com.google.gson.Gson;

/**
 * Stand-in for the machine name of {@link Gson} (a final class): it holds a real Gson and hands
 * each member on to it (g = toJson, b and c = fromJson).
 */
public class j_2 {

    private final Gson gson = new Gson();

    public String g(Object src) {
        return gson.toJson(src);
    }

    public <T> T b(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T c(String json, java.lang.reflect.Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
