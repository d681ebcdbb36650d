/*
 * Declares an empty class with no members, state or behavior.
 */
package com.selvavia.shell.home.classify

class EmptyClassifyMarker
