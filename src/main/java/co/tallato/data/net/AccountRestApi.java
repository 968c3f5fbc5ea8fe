package co.tallato.data.net;

/**
 * Retrofit client of the accounts service for the Rx stores. The account calls themselves go
 * through {@link CoroutineAccountApi}.
 */
public interface AccountRestApi {
}
