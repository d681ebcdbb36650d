/*
 * Four install states of the 32-bit and 64-bit game space.
 */
package com.selvavia.shell.data;

public enum GameSpaceStatus {
    GameSpaceNotInstalled,
    OnlyGameSpace32Installed,
    GameSpace32And64Installed,
    GameSpace32And64InstalledButVersionNotValid
}
