/*
 * Wraps a ProfileSettings object, sorts it into one of four kinds, and passes most getters and
 * setters straight through to the settings. When existing settings are wrapped, the kind is chosen
 * by precedence: kind four first, then kind two, then kind three if the label starts with a
 * decoded prefix, otherwise kind one. When built from a kind number, fresh settings are created
 * and the matching initializer runs, with kinds one and three sharing the kind-one initializer.
 * Any other number keeps the given kind but runs no initializer.
 */
package unnamed;

public class ProfileWrapper implements IntValueHolder {
  public static final int KIND_ONE = 1;
  public static final int KIND_TWO = 2;
  public static final int KIND_THREE = 3;
  public static final int KIND_FOUR = 4;
  public int kind;
  public ProfileSettings settings = null;
  public ProfileWrapper(ProfileSettings parent) {
    this.settings = parent;
    // Because of this order, settings that report both kind four and kind two become kind four.
    if (settings.isKindFour()) {
      kind = KIND_FOUR;
    }
    else if (settings.isKindTwo()) {
      kind = KIND_TWO;
    }
    else if (settings.getLabel() != null && settings.getLabel().startsWith(UiTextStrings.decode(""))) {
      kind = KIND_THREE;
    }
    else {
      kind = KIND_ONE;
    }
  }
  public int getKind() {
    return kind;
  }
  public String getName() {
    return settings.getName();
  }
  public void setDepth(int depth) {
    settings.setDepth(depth);
  }
  public void setHeight(int height) {
    // Width and height are narrowed to short, so 70000 is stored as 4464.
    settings.setHeight((short) height);
  }
  public void setWidth(int width) {
    settings.setWidth((short) width);
  }
  public void setOffset(int offset) {
    settings.setOffset(offset);
  }

  public int getCount() {
    return settings.getCount();
  }
  public ProfileWrapper(int kind) {
    this.kind = kind;
    settings = new ProfileSettings();

    // The switch has no default case, so an unknown kind leaves the settings as the no-argument
    // ProfileSettings constructor made them.
    switch (kind) {
      case KIND_ONE:
      case KIND_THREE:
        settings.initKindOne();
        break;
      case KIND_TWO:
        settings.initKindTwo();
        break;
      case KIND_FOUR:
        settings.initKindFour();
        break;

    }
  }
  @Override
  public int getDepth() {
    return settings.getDepth();
  }
  @Override
  public int getWidth() {
    return settings.getWidth();
  }
  @Override
  public int getHeight() {
    return settings.getHeight();
  }

  public String getLabel() {
    return settings.getLabel();
  }

  public String getDescription() {
    return settings.getDescription();
  }

  public void setDescription(String text) {
    settings.setDescription(text);
  }

  public String getText() {
    return settings.getText();
  }

  public void setTitle(String text) {
    settings.setTitle(text);
  }
  public void setText(String text) {
    settings.setText(text);
  }
  public void setComment(String text) {
    settings.setComment(text);
  }

  // the interface's names for the label and the settings' name
  public String getTitle() {
    return getLabel();
  }
  public void setName(String name) {
    settings.setName(name);
  }
}
