/*
 * Screen where the user types feedback or a support report and either sends it as a Zendesk
 * request or moves on to FeedbackContactActivity. Callers start it for a result with a wrapped
 * Mode and, optionally, a star rating. onCreate unwraps these into mode and numStars, which then
 * pick the texts, the visible menu item, and the request's subject and tags. Text events from the
 * validated field enable or disable whichever menu item is showing. A successful send, or a
 * successful contact step, returns RESULT_OK to the caller and finishes.
 */
package com.zenlafen.plume.presentation.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import analytics.AnalyticsManager;

import base.FormActivity;

import com.zenlafen.plume.iguana.R;
import com.zenlafen.plume.presentation.widget.ValidateEditText;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.network.RequestProvider;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import events.EventHandler;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import partner.PartnerPrefs;

import session.AccountSession;

import ui.SnackbarProvider;

import util.ContextUtils;

import util.NameUtils;

public class FeedbackActivity extends FormActivity {

  public enum Mode {
    FEEDBACK,
    SUPPORT
  }

  /**
   * Set from the intent in onCreate. A null mode takes the feedback texts there and matches
   * neither branch in submit, so no subject or mode tag is added.
   */
  public Mode mode;
  /**
   * Zero means no rating was passed, since it is the getIntExtra default. Any other value adds the
   * low-stars tag and sends Next through the star variant.
   */
  public int numStars;
  public PartnerPrefs partnerPrefs;
  public AccountSession accountSession;
  public AnalyticsManager analyticsManager;
  public SnackbarProvider snackbarProvider;
  public ValidateEditText feedbackEditText;
  public MenuItem sendMenuItem;
  public MenuItem nextMenuItem;

  /**
   * Both starters use request code 6846, so the caller gets the same code for either. The Mode is
   * wrapped through Parceler and unwrapped in onCreate.
   */
  public static void start(Activity activity, Mode mode) {
    Intent intent = new Intent(activity, FeedbackActivity.class);
    intent.putExtra("EXTRA_MODE", Parcels.wrap(mode));
    activity.startActivityForResult(intent, 6846);
  }

  /**
   * A rating of 0 behaves exactly like calling start without one.
   */
  public static void startWithRating(Activity activity, Mode mode, int rating) {
    Intent intent = new Intent(activity, FeedbackActivity.class);
    intent.putExtra("EXTRA_MODE", Parcels.wrap(mode));
    intent.putExtra("EXTRA_NUM_STARS", rating);
    activity.startActivityForResult(intent, 6846);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.feedback_activity;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setupToolbar();

    ContextUtils.setHomeAsUpColor(this, getSupportActionBar(), R.color.text_primary);

    mode = (Mode) Parcels.unwrap(getIntent().getParcelableExtra("EXTRA_MODE"));
    numStars = getIntent().getIntExtra("EXTRA_NUM_STARS", 0);

    TextView textViewTitle = findViewById(R.id.TextView_title);
    TextView textViewDescription = findViewById(R.id.TextView_description);

    // accountSession, analyticsManager and partnerPrefs are used here without null checks, so they
    // must already be set when onCreate runs.
    String firstName = NameUtils.formatName(accountSession.getName());

    if (mode == Mode.SUPPORT) {
      textViewTitle.setText(getString(R.string.hi_x_were_here_to_help, firstName));
      textViewDescription.setText(R.string.are_you_experiencing_problems);
      analyticsManager.trackEvent("Support", "Support - App Rating Feedback Submit", java.util.Collections.emptyMap());

    } else {
      textViewTitle.setText(getString(R.string.hi_x_care_to_share_thoughts, firstName,
        partnerPrefs.getAppName()));
      textViewDescription.setText(getString(R.string.were_always_striving,
        partnerPrefs.getAppName()));
    }

    feedbackEditText = findViewById(R.id.EditText_feedback);

    registerValidatedField(feedbackEditText);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);

    getMenuInflater().inflate(R.menu.feedback, menu);
    sendMenuItem = menu.findItem(R.id.menu_feedback);
    nextMenuItem = menu.findItem(R.id.menu_next);

    // Exactly one of the two items stays visible: Next only when support mode meets an enabled
    // contact form, Send otherwise. The text event handlers rely on this to decide which item to
    // toggle.
    if(mode == Mode.SUPPORT && partnerPrefs.isContactFormEnabled()) {
      sendMenuItem.setVisible(false);
    } else {
      nextMenuItem.setVisible(false);
    }

    return true;
  }

  @EventHandler
  public void onEditTextCleared(ValidateEditText.TextClearedEvent e) {
    // nextMenuItem is read unguarded, so these handlers assume onCreateOptionsMenu has already
    // run. Clearing disables the visible item, and for Send it also swaps in the grey icon.
    if (nextMenuItem.isVisible()) {
      nextMenuItem.setEnabled(false);

    } else {
      sendMenuItem.setEnabled(false);
      sendMenuItem.setIcon(R.drawable.icon_paper_plane_grey);
    }
  }

  @EventHandler
  public void onEditTextPopulated(ValidateEditText.TextPopulatedEvent e) {
    if (nextMenuItem.isVisible()) {
      nextMenuItem.setEnabled(true);
    } else {
      sendMenuItem.setEnabled(true);
      sendMenuItem.setIcon(R.drawable.icon_paper_plane_blue);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The two ids are checked separately, and every item still falls through to the superclass.
    if (item.getItemId() == R.id.menu_feedback) {
      submit();
    }

    if (item.getItemId() == R.id.menu_next) {
      // With no rating, the companion starter is used; otherwise the star count is passed along.
      // Either way the typed text goes with it.
      if (numStars == 0) {
        FeedbackContactActivity.Companion.startFeedback(this, feedbackEditText.getText().toString());
      } else {
        FeedbackContactActivity.startFeedbackWithStars(this, feedbackEditText.getText().toString(), numStars);
      }
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void submit() {
    super.submit();

    // The dialog stays up until the request succeeds, when the activity finishes, or fails, when
    // onError dismisses it.
    showProgressDialog();

    km0.ContextUtils.INSTANCE.hideKeyboard(this, feedbackEditText.getEditText());

    RequestProvider provider = ZendeskConfig.INSTANCE.provider().requestProvider();
    CreateRequest createRequest = new CreateRequest();

    // For example, FEEDBACK with a 2-star rating gives android_app, mobile_feedback,
    // mobile_low_stars, bell. SUPPORT with no rating gives android_app, mobile_support, bell.
    List<String> tags = new ArrayList<>();
    tags.add("android_app");

    if (mode == Mode.FEEDBACK) {
      createRequest.setSubject(getString(R.string.feedback_suggestion));
      tags.add("mobile_feedback");

    } else if (mode == Mode.SUPPORT) {
      createRequest.setSubject(getString(R.string.reported_issue));
      tags.add("mobile_support");
    }

    if(numStars != 0) {
      tags.add("mobile_low_stars");
    }

    tags.add("bell");
    createRequest.setTags(tags);
    // The format resource is filled with the account's master MAC, the app version string, the OS
    // release and the typed text, in that order.
    createRequest.setDescription(getString(R.string.zendesk_description,
      accountSession.getMasterMac(), "2.87.1-225963", Build.VERSION.RELEASE, feedbackEditText.getText().toString()));

    // The send event below is tracked after this call, whichever way the callback reports.
    provider.createRequest(createRequest, new ZendeskCallback<CreateRequest>() {
      @Override public void onSuccess(CreateRequest createRequest) {

        Intent intent = new Intent();
        // The flag travels back to the caller that used request code 6846.
        intent.putExtra("EXTRA_SHOW_SNACKBAR", true);
        setResult(Activity.RESULT_OK, intent);

        finish();
      }

      @Override public void onError(ErrorResponse errorResponse) {
        dismissProgressDialog();

        Logger.debug("Zendesk error: ");
        Logger.debug("       Url: %s", errorResponse.b());
        Logger.debug("    Status: %d", errorResponse.c());
        Logger.debug("    Reason: %s", errorResponse.e());
        Logger.debug(" body type: %s", errorResponse.d());
        Logger.debug("      Body: %s", errorResponse.g());

        // On failure the snackbar offers one of two choices. The email fallback reuses this
        // request's subject and description. The retry reruns submit from the start, which
        // rebuilds the request and shows the dialog again.
        if(partnerPrefs.isEmailSupportEnabled()) {
          snackbarProvider.make(FeedbackActivity.this, feedbackEditText, R.string.theres_an_error_sending_message,
            R.string.use_email, v -> sendWithEmail(createRequest, v))
            .show();

        } else {
          snackbarProvider.make(FeedbackActivity.this, feedbackEditText, R.string.theres_an_error_sending_message,
            R.string.try_again, v -> retrySend(v))
            .show();
        }
      }

      private void sendWithEmail(CreateRequest createRequest, View v) {
        openEmailClient(createRequest);
      }

      private void retrySend(View v) {
        submit();
      }
    });

    analyticsManager.trackEvent("Support - Send Feedback");
  }

  /**
   * The rfc822 type asks for an email handler, addressed to the partner's contact email and
   * prefilled from the request.
   */
  public final void openEmailClient(CreateRequest createRequest) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("message/rfc822");
    intent.putExtra(Intent.EXTRA_EMAIL, new String[] {partnerPrefs.getContactEmail()});
    intent.putExtra(Intent.EXTRA_SUBJECT, createRequest.getSubject());
    intent.putExtra(Intent.EXTRA_TEXT, createRequest.getDescription());
    startActivity(intent);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A sent result for 6847 is passed to this activity's caller unchanged and this screen
    // closes; a cancelled contact step leaves it open with the typed feedback.
    if(requestCode == 6847 && resultCode == Activity.RESULT_OK) {
      setResult(Activity.RESULT_OK, data);

      finish();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
}
