package app.debug.ui

import app.connection.details.TreeRecyclerAdapter

// view type 2 marks a "key = value" row
open class EntryNode(val key: String, val value: String) : TreeRecyclerAdapter.TreeNode(2, key)
