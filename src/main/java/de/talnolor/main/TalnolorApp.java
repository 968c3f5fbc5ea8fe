package de.talnolor.main;

import app.config.TalnolorBaseActivity;

/**
 * Adds nothing of its own; all behaviour is inherited from TalnolorBaseActivity.
 */
public class TalnolorApp extends TalnolorBaseActivity {
}
