/*
 * Runtime-retained qualifier that marks an injected Context as the application's own context.
 */
package org.valnoria.ldstools;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForApplication {
}
