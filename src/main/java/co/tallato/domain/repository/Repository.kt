package co.tallato.domain.repository

/**
 * Marks the repositories that the use cases read through.
 */
interface Repository
