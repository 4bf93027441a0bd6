@file:JvmName("SizeUtils")

package app.util

import java.io.File

fun kb(n: Int): Long = n * 1024L

fun mb(n: Int): Long = kb(n) * 1024L

fun gb(n: Int): Long = mb(n) * 1024L

/**
 * Formats a byte count with one decimal in the largest unit (base 1024), e.g. 1536 -> "1.5 KB".
 */
fun formatSize(size: Long): String = when {
    size >= gb(1) -> String.format("%.1f GB", size.toDouble() / gb(1))
    size >= mb(1) -> String.format("%.1f MB", size.toDouble() / mb(1))
    size >= kb(1) -> String.format("%.1f KB", size.toDouble() / kb(1))
    else -> "$size B"
}

/**
 * Total length of the files under dir; 0 for a missing directory.
 */
fun folderSize(dir: File): Long = dir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
