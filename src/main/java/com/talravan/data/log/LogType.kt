package com.talravan.data.log

/**
 * The kind of an entry in the debug log list; the list can be filtered by it.
 */
enum class LogType {
	/**
	 * Each entry adds a kind that the debug log list can be filtered by.
	 */
	API,
	TRACKING
}
