/*
 * Injector contract whose one method receives a FreezeTemplateWidget to inject dependencies into.
 */
package freeze.ui;

import com.galdenix.residential.ui.freeze.template.widget.FreezeTemplateWidget;

public interface FreezeTemplateWidgetInjector {

  void injectFreezeTemplateWidget(FreezeTemplateWidget freezeTemplateWidget);
}
