/*
 * Declares an empty class with no members, state or behavior.
 */
package com.selvavia.shell.ad.video

class VideoAdMarker
