package co.tallato.sdk.data.data_store

/**
 * Marks the SDK's repositories.
 */
interface Repository : co.tallato.domain.repository.Repository
