/*
 * Compound view that previews a Play store listing for one language of an edit. It inflates its
 * layout, then a background task fetches the icon, phone screenshots, feature graphic and listing
 * text through the Android Publisher Edits API. The task stores its results in shared fields,
 * which onPostExecute and the screenshot adapter read on the UI thread; the adapter reports zero
 * items until screenshots is set. A loading dialog covers the fetch, and the action button opens a
 * detail screen once listing has loaded.
 */
package app.ui.views;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.besome.sketch.publish.PublishActivity;
import com.besome.sketch.publish.publishsteps.PublishPreviewDetailActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.api.services.androidpublisher.AndroidPublisher;
import com.google.api.services.androidpublisher.model.Image;
import com.google.api.services.androidpublisher.model.Listing;

import java.io.IOException;
import java.util.List;

public class ListingPreviewView extends LinearLayout {
   /**
    * Must be a PublishActivity, because showDialog casts it to one and the cast throws otherwise.
    */
   public Context context;
   public AndroidPublisher.Edits edits;
   /**
    * Null until the background fetch succeeds; the action button checks it before opening the
    * detail screen.
    */
   public Listing listing;
   public String packageName;
   public String editId;
   public String language;
   /**
    * Optional; it goes to the detail screen only when it is non-empty.
    */
   public String releaseNote;
   public ImageView iconView;
   public ImageView featureImageView;
   public TextView titleView;
   public TextView label;
   public TextView descriptionView;
   public TextView actionButton;
   public RecyclerView screenshotList;
   /**
    * Filled by the background task. Only element 0 of icons and of featureImages is shown, while
    * every screenshot becomes a list item.
    */
   public List<Image> icons;
   public List<Image> screenshots;
   public List<Image> featureImages;
   public LoadingDialog progressDialog;

   public ListingPreviewView(Context context, String language, String packageName, String releaseNote, String editId, AndroidPublisher.Edits edits) {
      super(context);
      this.language = language;
      this.packageName = packageName;
      this.releaseNote = releaseNote;
      this.editId = editId;
      this.edits = edits;
      // init runs last so that the fetch it starts sees language, package name, edit id and edits
      // already set.
      this.init(context);
   }

   /**
    * Dismisses only a dialog that exists and is showing, so both result paths can call it without
    * their own checks.
    */
   public final void dismissDialog() {
      if (this.progressDialog != null && this.progressDialog.isShowing()) {
         this.progressDialog.dismiss();
      }

   }

   public final void init(final Context context) {
      this.context = context;
      // Inflation must come before every findViewById below, since each one looks up a child of
      // this view.
      ViewInflater.inflate(context, this, 2131427666);
      this.iconView = this.findViewById(2131231143);
      this.featureImageView = this.findViewById(2131231151);
      // Created before the task at the end of init, because the task's constructor shows it.
      this.progressDialog = new LoadingDialog(context);
      this.titleView = this.findViewById(2131232195);
      this.label = this.findViewById(2131232010);
      this.label.setText(StringResource.getInstance().getString(context, 2131625934));
      this.descriptionView = this.findViewById(2131232163);
      this.actionButton = this.findViewById(2131231955);
      this.actionButton.setText(StringResource.getInstance().getString(context, 2131625935));
      this.actionButton.setOnClickListener(new OnClickListener() {
         public void onClick(View view) {
            // Taps before the listing has loaded, or after a failed fetch, do nothing.
            if (ListingPreviewView.this.listing != null && !ClickGuard.isTooFast()) {
               ListingPreviewView.this.openPreviewDetail();
            }

         }
      });
      this.screenshotList = this.findViewById(2131231461);
      // Horizontal and not reversed, so the screenshots scroll sideways in a single row.
      LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
      this.screenshotList.setHasFixedSize(true);
      this.screenshotList.setLayoutManager(layoutManager);
      this.screenshotList.setAdapter(new ScreenshotAdapter(context));
      // Constructing the task shows the dialog on the calling thread; execute then runs the four
      // requests off that thread.
      new LoadListingTask().execute();
   }

   public final void openPreviewDetail() {
      Intent intent = new Intent(this.context, PublishPreviewDetailActivity.class);
      // SINGLE_TOP reuses the detail activity if it is already on top, instead of stacking another
      // copy.
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.putExtra("title", this.listing.getTitle());
      intent.putExtra("short_desc", this.listing.getShortDescription());
      intent.putExtra("full_desc", this.listing.getFullDescription());
      // Example: a null or "" note sends no extra, so the detail screen gets only the title and
      // both descriptions.
      if (this.releaseNote != null && !this.releaseNote.isEmpty()) {
         intent.putExtra("release_note", this.releaseNote);
      }

      this.context.startActivity(intent);
   }

   public final void showDialog() {
      // Skips showing while the host activity is finishing, and never shows a second time over a
      // dialog that is already visible.
      if (this.progressDialog != null && !this.progressDialog.isShowing() && !((PublishActivity)this.context).isFinishing()) {
         this.progressDialog.show();
      }

   }

   // Fetches the icon, screenshots, feature graphic and listing text of the edit
   public class LoadListingTask extends AsyncTask<Void, Void, Void> {
      public Exception error;

      public LoadListingTask() {
         ListingPreviewView.this.showDialog();
      }

      /**
       * The four requests run in order. The first IOException stops the rest, so later fields,
       * including listing, keep their previous values.
       */
      public Void doInBackground(Void... params) {
         try {
            ListingPreviewView.this.icons = ListingPreviewView.this.edits.images().list(ListingPreviewView.this.packageName, ListingPreviewView.this.editId, ListingPreviewView.this.language, "icon").execute().getImages();
            ListingPreviewView.this.screenshots = ListingPreviewView.this.edits.images().list(ListingPreviewView.this.packageName, ListingPreviewView.this.editId, ListingPreviewView.this.language, "phoneScreenshots").execute().getImages();
            ListingPreviewView.this.featureImages = ListingPreviewView.this.edits.images().list(ListingPreviewView.this.packageName, ListingPreviewView.this.editId, ListingPreviewView.this.language, "featureGraphic").execute().getImages();
            ListingPreviewView.this.listing = ListingPreviewView.this.edits.listings().get(ListingPreviewView.this.packageName, ListingPreviewView.this.editId, ListingPreviewView.this.language).execute();
         } catch (IOException e) {
            this.error = e;
         }

         return null;
      }

      /**
       * On error only the dialog is closed and the views keep their inflated defaults. On success
       * each image request uses element 0 of a non-empty list.
       */
      public void onPostExecute(Void result) {
         if (this.error != null) {
            this.error.printStackTrace();
            ListingPreviewView.this.dismissDialog();
         } else {

             // Skips a null or empty list, so a listing with no uploaded icon keeps the inflated
             // default image.
             if (icons != null && !icons.isEmpty()) {
                Glide.with(context)
                     .load(icons.get(0).getUrl())
                     .asBitmap().centerCrop().into(new BitmapImageViewTarget(iconView));
             }

             if (featureImages != null && !featureImages.isEmpty()) {
                Glide.with(context)
                     .load(featureImages.get(0).getUrl())
                     .asBitmap().centerCrop().into(new BitmapImageViewTarget(featureImageView));
             }

            // Reached only when all four requests returned, with the listing request last.
            ListingPreviewView.this.titleView.setText(ListingPreviewView.this.listing.getTitle());
            ListingPreviewView.this.descriptionView.setText(ListingPreviewView.this.listing.getShortDescription());
            // The background thread replaced screenshots, so the adapter is told here to read its
            // count and items again.
            ListingPreviewView.this.screenshotList.getAdapter().notifyDataSetChanged();
            ListingPreviewView.this.dismissDialog();
         }

      }
   }

   public class ScreenshotAdapter extends RecyclerView.Adapter<ScreenshotAdapter.ScreenshotHolder> {
      public Context context;

      public ScreenshotAdapter(Context context) {
         this.context = context;
      }

      @Override
      public int getItemCount() {
         // Returns zero while screenshots is null, which keeps the list empty before the fetch
         // finishes or after it fails early.
         return ListingPreviewView.this.screenshots != null ? ListingPreviewView.this.screenshots.size() : 0;
      }

      @Override
      public void onBindViewHolder(ScreenshotHolder holder, int position) {
         Image screenshot = ListingPreviewView.this.screenshots.get(position);
        Glide.with(context)
          .load(screenshot.getUrl())
          .centerCrop()
          .into(holder.image);
      }

      @Override
      public ScreenshotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // Inflated with attachToRoot set to false, because RecyclerView attaches item views
         // itself.
         return new ScreenshotHolder(LayoutInflater.from(parent.getContext()).inflate(2131427668, parent, false));
      }

      public class ScreenshotHolder extends RecyclerView.ViewHolder {
         public ImageView image;

         public ScreenshotHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(2131231178);
         }
      }
   }
}
