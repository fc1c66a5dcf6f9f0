/*
 * Runtime retention is what lets reflection find the annotation on fields while the app runs. Only
 * id has no default, so every use must name a view id.
 */
package cn.com.broadlink.unify.libs.multi_language.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a view field that BLViewTextInjectUtils fills from the view tree (id) and whose text and
 * hint it sets from the language resources (textKey, hintKey; 0 leaves them alone).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BLViewInject {
    int id();

    int textKey() default 0;

    int hintKey() default 0;
}
