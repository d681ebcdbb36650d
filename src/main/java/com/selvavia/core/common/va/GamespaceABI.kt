/*
 * Enumerates two ABI choices, ABI_32 and ABI_64, carrying no other data.
 */
package com.selvavia.core.common.va

enum class GamespaceABI {
    ABI_32,
    ABI_64;
}
