/*
 * Holds one Logger and exposes it read-only as logger.
 */
package network.recommendation.logging

import logging.Logger

class LoggerHolder(
    val logger: Logger
)
