package com.gtnewhorizon.gtnhmixins;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the 1.7.10 mixin loader's mark on a late mixin loader. */
@Retention(RetentionPolicy.RUNTIME)
public @interface LateMixin {
}
