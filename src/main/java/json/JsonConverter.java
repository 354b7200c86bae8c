package json;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

/**
 * JSON to and from the app's models (Gson, field names as declared).
 */
public class JsonConverter {
    private final Gson gson = new Gson();

    public <T> T fromJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    /** Parses UTF-8 JSON bytes, e.g. a data file. */
    public <T> T parse(Class<T> type, byte[] json) {
        return gson.fromJson(new String(json, StandardCharsets.UTF_8), type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
