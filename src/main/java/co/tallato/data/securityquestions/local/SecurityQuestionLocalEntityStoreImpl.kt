/*
 * Empty injectable store for security questions, holding no data on the device.
 */
package co.tallato.data.securityquestions.local

import javax.inject.Inject

class SecurityQuestionLocalEntityStoreImpl @Inject constructor() : SecurityQuestionLocalEntityStore
