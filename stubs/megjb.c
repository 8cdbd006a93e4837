/* Stand-in for the billing SDK's native library megjb: the build compiles this empty file into
 * libmegjb.so so that CmgameApplication's System.loadLibrary("megjb") finds a library. */
