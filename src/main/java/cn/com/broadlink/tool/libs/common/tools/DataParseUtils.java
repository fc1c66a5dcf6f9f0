/*
 * Collects fields by reflection, walking up the superclass chain.
 */
package cn.com.broadlink.tool.libs.common.tools;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Reflection over data objects.
 */
public final class DataParseUtils {

    private DataParseUtils() {
    }

    /** The instance fields of the class and its superclasses, up to (not including) stopClass. */
    public static List<Field> getFields(Class<?> clazz, Class<?> stopClass) {
        List<Field> fields = new ArrayList<>();
        // Subclass fields come first. A null stopClass, or one not in the chain, walks all the way
        // up through Object.
        for (Class<?> c = clazz; c != null && c != stopClass; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static and synthetic fields are left out, and the fields are returned without
                // setAccessible.
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
