/* Stand-in for the game's native code (libcandies.so): empty, so that System.loadLibrary("candies") loads. */
