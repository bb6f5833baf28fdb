package com.miveza.mh.event;

/**
 * Posted when no configured line answered: the splash falls back to the line lists.
 */
public class RetryEvent {
}
