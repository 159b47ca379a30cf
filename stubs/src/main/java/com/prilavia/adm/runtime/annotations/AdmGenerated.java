// Stand-in for the messaging framework's marker of generated classes.
package com.prilavia.adm.runtime.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AdmGenerated {
    String buildInfo();

    String date();

    String admVersion();

    String compatLevel();

    String encoding() default "";
}
