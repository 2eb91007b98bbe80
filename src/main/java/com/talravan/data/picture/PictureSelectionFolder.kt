/*
 * Groups image file paths by parent directory into folder entries, each with display values for a
 * spinner that has an open list and a closed view. The companion builder splits each path at its
 * last slash, collects paths per directory in a hash map, then wraps each group. An entry takes
 * its name from the last directory segment and its thumbnail from its first path.
 */
package com.talravan.data.picture

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.talravan.App
import com.talravan.R
import com.talravan.extension.StringExtension
import com.talravan.helper.DebugFeature
import com.talravan.helper.tracking.firebase.FirebaseCrashlyticsHelper

class PictureSelectionFolder(pathFolder: String, val pictures: ArrayList<String>) {
  val name: String
  val pathFirstPicture: String

  init {
    val lastPath = TextUtils.substring(pathFolder, pathFolder.lastIndexOf("/") + 1, pathFolder.length)
    name = StringExtension.capitalize(lastPath) ?: ""
    // This needs a non-empty list, since first() throws otherwise; the builder only makes groups
    // holding at least one path.
    pathFirstPicture = pictures.first()
  }

  /**
   * In the open list the selected folder stands out in the primary colour; the closed spinner
   * shows its folder in white.
   */
  fun getTextColor(isDropdownView: Boolean, isSelected: Boolean): Int =
    ContextCompat.getColor(App.context, if (isDropdownView && isSelected) R.color.colorPrimary else if (isDropdownView) R.color.black else R.color.white)

  fun getTextAlignment(isDropdownView: Boolean): Int =
    if (isDropdownView) View.TEXT_ALIGNMENT_VIEW_START else View.TEXT_ALIGNMENT_CENTER

  // Only the open list shows each folder's first picture.
  fun isPictureVisibility(isDropdownView: Boolean): Boolean = isDropdownView

  companion object {
    fun getPictureSelectionFolders(listOfImages: ArrayList<String>): ArrayList<PictureSelectionFolder> {
      // Keyed by directory path; as a HashMap it keeps no set order, so folders come back in no
      // particular order.
      val mapFolders: HashMap<String, ArrayList<String>> = HashMap()
      for (pathPicture in listOfImages) {//stockage path pour chaque image par dossier
        try {
          val startLastPath = pathPicture.lastIndexOf("/")
          val fileName = TextUtils.substring(pathPicture, startLastPath + 1, pathPicture.length)
          // For "/a/b/c.jpg" the name is "c.jpg" and this gives "/a/b"; a path with no slash makes
          // the end index negative, so substring throws and the path is logged and skipped.
          val folderPath = pathPicture.substring(0, pathPicture.length - fileName.length - 1)
          if (mapFolders.containsKey(folderPath)) {
            mapFolders[folderPath]?.add(pathPicture)
          } else {
            val listFolderPicture = arrayListOf(pathPicture)
            mapFolders[folderPath] = listFolderPicture
          }
        } catch (e: Exception) {
          FirebaseCrashlyticsHelper.logError(
            DebugFeature.PICTURE,
            this.toString(),
            Exception("getPictureSelectionFolders: $pathPicture $e")
          )
        }
      }
      val mapFolderToList = mapFolders.map {
        PictureSelectionFolder(it.key, it.value)
      }
      val listOfPictureSelection: ArrayList<PictureSelectionFolder> =
        ArrayList(mapFolderToList)
      return listOfPictureSelection
    }
  }
}
