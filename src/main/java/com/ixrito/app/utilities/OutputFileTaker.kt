package com.ixrito.app.utilities

import java.io.File

/**
 * Holds an output file so that it can be kept and reused.
 */
internal class OutputFileTaker(var file : File? = null)
