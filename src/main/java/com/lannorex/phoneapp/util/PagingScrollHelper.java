package com.lannorex.phoneapp.util;

/**
 * Pages a RecyclerView. NewshoyeFragment only declares a field of this type and never sets or calls it, so it
 * holds no members.
 */
public class PagingScrollHelper {
}
