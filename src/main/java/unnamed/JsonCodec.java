/*
 * Extends JsonConverter with Gson-style conversion between JSON and objects, for strings or files,
 * plus helpers that build generic type descriptors for those calls.
 */
package unnamed;

import java.io.File;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public interface JsonCodec extends JsonConverter {
    <T> T fromJson(String json, Type typeOfT) throws RuntimeException;

    ParameterizedType newParameterizedType(Type type, Type... typeArguments);

    String toJson(Object src, Type typeOfSrc);

    GenericArrayType newGenericArrayType(Type componentType);

    <T> T fromJsonFile(File file, Type typeOfT) throws RuntimeException;
}
