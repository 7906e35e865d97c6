/*
 * Binds item_manga_to_read, whose root is a CardView. inflate looks up the cover image, then casts
 * the root, then finds five text views in order, and builds the binding once all of them exist.
 * The root CardView fills both rootView and cardView, so the two fields point at one object. A
 * missing view ends the chain with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norreno.mangajap.R;

public final class MangaToReadItemBinding implements androidx.viewbinding.ViewBinding {
   /**
    * When built by inflate, this is the same object as rootView.
    */
   public final CardView cardView;

   public final TextView chapterRemainingCount;

   public final TextView chaptersToRead;

   public final TextView mangaTitle;

   public final ImageView mangaCover;

   public final CardView rootView;

   public final TextView volumeRemainingCount;

   public final TextView volumesToRead;

   /**
    * Inflates with attach off, then adds the view to parent itself when attachToParent is true, so
    * parent must be non-null in that case.
    */
   public static MangaToReadItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.item_manga_to_read, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // id of the view being looked up, reported if it is missing
      int missingId = R.id.iv_manga_cover;
      // If iv_manga_cover is missing, missingId still holds its id and none of the five text
      // lookups run.
      ImageView mangaCover = (ImageView) view.findViewById(R.id.iv_manga_cover);
      if (mangaCover != null) {
         // The root cast happens only after the cover is found. A layout missing iv_manga_cover
         // therefore reports that id before any ClassCastException from a root that is not a
         // CardView.
         CardView cardView = (CardView) view;
         missingId = R.id.tv_chapter_remaining_count;
         TextView chapterRemainingCount = (TextView) view.findViewById(R.id.tv_chapter_remaining_count);
         if (chapterRemainingCount != null) {
            missingId = R.id.tv_chapters_to_read;
            TextView chaptersToRead = (TextView) view.findViewById(R.id.tv_chapters_to_read);
            if (chaptersToRead != null) {
               missingId = R.id.tv_manga_title;
               TextView mangaTitle = (TextView) view.findViewById(R.id.tv_manga_title);
               if (mangaTitle != null) {
                  missingId = R.id.tv_volume_remaining_count;
                  TextView volumeRemainingCount = (TextView) view.findViewById(R.id.tv_volume_remaining_count);
                  if (volumeRemainingCount != null) {
                     missingId = R.id.tv_volumes_to_read;
                     TextView volumesToRead = (TextView) view.findViewById(R.id.tv_volumes_to_read);
                     if (volumesToRead != null) {
                        // cardView is passed twice, as rootView first and cardView third. The
                        // other arguments follow the lookup order.
                        return new MangaToReadItemBinding(cardView, mangaCover, cardView, chapterRemainingCount, chaptersToRead, mangaTitle, volumeRemainingCount, volumesToRead);
                     }
                  }
               }
            }
         }
      }
      // Reached only after a null lookup. The message carries the resource name of the id stored
      // last.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   public MangaToReadItemBinding(CardView rootView, ImageView mangaCover, CardView cardView, TextView chapterRemainingCount, TextView chaptersToRead, TextView mangaTitle, TextView volumeRemainingCount, TextView volumesToRead) {
      this.rootView = rootView;
      this.mangaCover = mangaCover;
      this.cardView = cardView;
      this.chapterRemainingCount = chapterRemainingCount;
      this.chaptersToRead = chaptersToRead;
      this.mangaTitle = mangaTitle;
      this.volumeRemainingCount = volumeRemainingCount;
      this.volumesToRead = volumesToRead;
   }
}
