/*
 * Declares an empty class with no members or behavior.
 */
package com.selvavia.shell.main.guide

class GuidePlaceholder
