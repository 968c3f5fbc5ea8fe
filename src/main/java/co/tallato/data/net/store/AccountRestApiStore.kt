/*
 * Abstract base for remote stores that need the account, overture and coroutine account APIs. It
 * holds all three as handed in by a subclass constructor and passes the Application on to
 * RestApiStore.
 */
package co.tallato.data.net.store

import android.app.Application

import co.tallato.data.net.AccountRestApi
import co.tallato.data.net.CoroutineAccountApi
import co.tallato.data.net.OvertureRestApi

abstract class AccountRestApiStore protected constructor(context: Application,accountRestApi: AccountRestApi,
                                                         overtureRestApi: OvertureRestApi,coroutineAccountApi: CoroutineAccountApi): RestApiStore(context){
   protected var accountRestApi : AccountRestApi = accountRestApi
   protected var overtureRestApi: OvertureRestApi = overtureRestApi
    protected var coroutineAccountApi: CoroutineAccountApi = coroutineAccountApi
}
