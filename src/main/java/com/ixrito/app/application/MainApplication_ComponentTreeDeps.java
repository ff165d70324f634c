/*
 * Declares an empty final class that has no members and no behaviour.
 */
package com.ixrito.app.application;

public final class MainApplication_ComponentTreeDeps {
}
