/*
 * Models drawer entries as either labelled dividers or navigation items with an optional icon, URI
 * and key.
 */
package au.com.zalrevan.ehca

import android.net.Uri

sealed class DrawerItem(val label : String)
{
    class Divider(label : String) : DrawerItem(label)

    class NavItem(label : String, val icon : String?, val uri : Uri?, val key : String?, val staticAppbarTitle : String? = null, val appbarTitleGetter : TitleGetter? = null) : DrawerItem(label)
    {
        /**
         * Resolved on each read: the getter's title comes first, then the static title, then the
         * label.
         */
        val appbarTitle : String
            get() = appbarTitleGetter?.getTitle() ?: staticAppbarTitle ?: label
    }

    interface TitleGetter
    {
        fun getTitle() : String?
    }
}
