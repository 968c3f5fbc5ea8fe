/*
 * One entry with texts, an icon string, an action kind, its targets and an optional browser flag.
 */
package de.talnolor.data.more

data class MoreScreenItem(var title: String?, var desc: String?, var icon: String?, var actionType: MoreActionType, var actionTarget: String?, var actionTargetRes: String?, var extBrowser: Boolean?)
