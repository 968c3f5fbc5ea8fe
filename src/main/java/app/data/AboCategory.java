/*
 * Describes a named category with display text, an icon name, product lists and message entries.
 */
package app.data;

import java.util.List;

public abstract interface AboCategory extends Named
{
  public abstract String getDescription();
  
  public abstract Iterable<ProductList> getEntries();
  
  public abstract String getIconName();
  
  public abstract String getName();
  
  public abstract List<MessageInfo> getItems();
}
