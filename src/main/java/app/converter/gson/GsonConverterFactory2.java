package app.converter.gson;

import com.google.gson.GsonBuilder;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A Gson converter that also reads and writes nulls.
 */
public final class GsonConverterFactory2 {

    private GsonConverterFactory2() {
    }

    public static Converter.Factory createDefault() {
        return GsonConverterFactory.create(new GsonBuilder().serializeNulls().create());
    }
}
