package app.debug.ui

import app.connection.details.TreeRecyclerAdapter

// view type 1 marks a header row
class TitleNode(val title: String) : TreeRecyclerAdapter.TreeNode(1, title)
