package com.sydatra.libutils.log.strategy;

/**
 * Which log lines LogUtil also writes to the log files. Without a strategy nothing is written.
 */
public enum LogSaveStrategy {
    /**
     * Every line, whatever its level.
     */
    ALL
}
