package co.tallato.securityquestion

/** Told by UserSecurityQuestionChecker when the user has no security questions set. */
fun interface SecurityQuestionCheckListener {
    fun onEmpty()
}
